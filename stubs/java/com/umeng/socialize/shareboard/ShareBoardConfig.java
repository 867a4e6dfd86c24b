// Stand-in for the Umeng share SDK's ShareBoardConfig (com.umeng.socialize.shareboard): the share
// board's title; only held, as the stand-in shows no board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    private String titleText;

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }
}
