/*
 * Callback an adapter uses to report which partner was tapped.
 */
package com.dordatia.fragments.partners;

import com.qualania.network.maindata.partners.Partner;

public interface PartnersInterface {
    void onPartnerClick(Partner partner);
}
