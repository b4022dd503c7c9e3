/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package belletia.cardmaker;

public final class Manifest {
    public final static class permission {
        public final static String C2D_MESSAGE = "belletia.cardmaker.permission.C2D_MESSAGE";
    }
}
