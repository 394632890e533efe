package com.qualania.network.maindata.gamedirection;

import org.simpleframework.xml.Root;

@Root(name = "game_answers", strict = false)
public class Answers {
}
