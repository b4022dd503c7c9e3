package model;

/**
 * One background picture: its small and big asset names, and its small and big server paths. An
 * empty small server path marks a local picture.
 */
public class MovableImagesSelectionData {
    private String strLocalImage_small, strLocalImage_big, strServerImage_small, strServerImage_big;

    public MovableImagesSelectionData(String strLocalImage_small, String strLocalImage_big,
                                      String strServerImage_small, String strServerImage_big) {
        this.strLocalImage_small = strLocalImage_small;
        this.strLocalImage_big = strLocalImage_big;
        this.strServerImage_small = strServerImage_small;
        this.strServerImage_big = strServerImage_big;
    }

    public String getStrLocalImage_small() {
        return strLocalImage_small;
    }

    public String getStrLocalImage_big() {
        return strLocalImage_big;
    }

    public String getStrServerImage_small() {
        return strServerImage_small;
    }

    public String getStrServerImage_big() {
        return strServerImage_big;
    }
}
