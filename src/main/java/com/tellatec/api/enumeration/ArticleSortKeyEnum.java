/*
 * Maps each article sort key to a table-qualified column name. Each constant overrides toString,
 * so its string form is that column name rather than the constant's own name.
 */
package com.tellatec.api.enumeration;

public enum ArticleSortKeyEnum {
    //阅读数排序
    READ_COUNT(){
        @Override
        public String toString() {
            return "art_stat.READ_COUNT";
        }
    },
    //点赞数排序
    LIKE_COUNT(){
        @Override
        public String toString() {
            return "art_stat.LIKE_COUNT";
        }
    },
    //发布时间
    SUBMIT_TIME(){
        // Submit time is the only key taken from the art alias instead of art_stat.
        @Override
        public String toString() {
            return "art.SUBMIT_TIME";
        }
    },
    //收藏数
    COLLECTION_COUNT(){
        @Override
        public String toString() {
            return "art_stat.COLLECTION_COUNT";
        }
    }



}
