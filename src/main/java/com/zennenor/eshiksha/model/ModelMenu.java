/*
 * Built on the device and never changed after construction; there are no setters and no JSON keys.
 */
package com.zennenor.eshiksha.model;

/**
 * An entry of the navigation drawer menu: its id and the name shown.
 */
public class ModelMenu {

    private int menuID;
    private String menuName;

    public ModelMenu(int menuID, String menuName) {
        this.menuID = menuID;
        this.menuName = menuName;
    }

    public int getMenuID() {
        return menuID;
    }

    public String getMenuName() {
        return menuName;
    }
}
