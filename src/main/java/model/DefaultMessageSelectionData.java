package model;

/**
 * One row of the message list.
 */
public class DefaultMessageSelectionData {
    private String name;

    public DefaultMessageSelectionData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
