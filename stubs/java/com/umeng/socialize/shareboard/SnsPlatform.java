// Stand-in for the Umeng share SDK's SnsPlatform (com.umeng.socialize.shareboard): a share board
// entry; this app reads its keyword. The stand-in never creates one (it shows no board).
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
}
