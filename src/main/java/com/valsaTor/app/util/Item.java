/*
 * Holds one list entry: an image URL, a title and two guide texts, each set once in the
 * constructor and returned by getters with no checks or defaults.
 */
package com.valsaTor.app.util;

public class Item {
    private String imageURL;
    private String itemTitle;
    private String itemGuide1;
    private String itemGuide2;

    public Item(String imageURL, String itemTitle, String itemGuide1, String itemGuide2) {
        this.imageURL = imageURL;
        this.itemTitle = itemTitle;
        this.itemGuide1 = itemGuide1;
        this.itemGuide2 = itemGuide2;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getItemGuide1() {
        return itemGuide1;
    }

    public String getItemGuide2() {
        return itemGuide2;
    }
}
