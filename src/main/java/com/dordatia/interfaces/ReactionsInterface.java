/*
 * Callbacks for a reaction click, passing a listener, and hiding reactions.
 */
package com.dordatia.interfaces;

public interface ReactionsInterface {
    void onReactionClicked(ReactionsInterface reactionsInterface);
    void onHideReactions();
}
