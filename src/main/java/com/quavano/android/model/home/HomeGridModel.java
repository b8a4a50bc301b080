package com.quavano.android.model.home;

/**
 * One tile of the home grid (client-side only): icon drawable, label and label color.
 */
public class HomeGridModel {
    /**
     * Drawable resource of the tile icon.
     */
    private int id;
    private String name;
    /**
     * Color resource of the tile text.
     */
    private int colorId;

    public HomeGridModel(int id, String name, int colorId) {
        this.id = id;
        this.name = name;
        this.colorId = colorId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }
}
