package models;

/**
 * One entry of res/xml/drawable.xml: the name of a drawable in this package.
 */
public final class DrawableItem {

    public final String name;

    public DrawableItem(String name) {
        this.name = name;
    }
}
