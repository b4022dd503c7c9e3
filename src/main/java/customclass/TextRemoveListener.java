package customclass;

/**
 * Told by a CardClipArt what happened to it: "del" when it was deleted, "other" when it was
 * selected.
 */
public interface TextRemoveListener {
    void getDeleteAction(String action);
}
