/*
 * Holds one page of items of type T with its counters current_page, rows_of_page, total_elements,
 * total_page and random_x, as public fields with plain getters and setters. It implements
 * ResultMarker<T>. getData hands out the same channel_content list that getChannel_content
 * returns, so either accessor sees changes made through the other or through setChannel_content.
 */
package com.callera.tvthumb.bean.resp.game;

import response.ResultMarker;

import java.util.List;

public class ModelPageMode<T> implements ResultMarker<T> {

    public int current_page;
    public int random_x;
    public int rows_of_page;
    public int total_elements;
    public int total_page;
    public List<T> channel_content;

    public List<T> getChannel_content() {
        return channel_content;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getRandom_x() {
        return random_x;
    }

    public int getRows_of_page() {
        return rows_of_page;
    }

    public int getTotal_elements() {
        return total_elements;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setChannel_content(List<T> channel_content) {
        this.channel_content = channel_content;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setRandom_x(int random_x) {
        this.random_x = random_x;
    }

    public void setRows_of_page(int rows_of_page) {
        this.rows_of_page = rows_of_page;
    }

    public void setTotal_elements(int total_elements) {
        this.total_elements = total_elements;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public boolean hasNoMore() {
        return false;
    }

    @Override
    public boolean isFirstPage() {
        return false;
    }

    @Override
    public boolean isLastPage() {
        return false;
    }

    /**
     * Returns the field itself, not a copy. It is null until channel_content is set, and the page
     * counters play no part in the result.
     */
    @Override
    public List<T> getData() {
        return channel_content;
    }
}
