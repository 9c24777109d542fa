/*
 * Row object for SearchHistoryDao. _id stays null for a new keyword, so the DAO binds no id and
 * SQLite assigns one, which is then copied back after the insert.
 */
package com.callera.tvthumb.bean;

/**
 * One search keyword (table SEARCH_HISTORY, SearchHistoryDao); the content is kept once.
 */
public class SearchHistory {
    public Long _id;
    public String content;

    public SearchHistory() {
    }

    public SearchHistory(Long _id, String content) {
        this._id = _id;
        this.content = content;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
