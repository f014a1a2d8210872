/*
 * Holds a city record as plain fields. CityPinyinComparator uses getSortLetters and getPinyin as
 * its sort keys, while the separate Sort string plays no part in that ordering.
 */
package com.lanrorex.wolfs.model;

public class CityModel {

    /**
     * Pinyin is capitalised here while sortLetters is not; both are reached through getPinyin and
     * getSortLetters.
     */
    private String CityName,ParentCityName,Pinyin,ShowName,Sort,sortLetters;
    private int ID;
    /**
     * isAgent's accessors are isAgent and setAgent, so bean-style tools name the property agent.
     */
    private boolean Flag,isAgent;

    public String getCityName() {
        return CityName;
    }

    public int getID() {
        return ID;
    }

    public String getParentCityName() {
        return ParentCityName;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public String getShowName() {
        return ShowName;
    }

    public String getSort() {
        return Sort;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setParentCityName(String parentCityName) {
        ParentCityName = parentCityName;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public void setShowName(String showName) {
        ShowName = showName;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
