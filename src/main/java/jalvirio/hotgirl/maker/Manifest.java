/*
 * Holds this package's cloud-to-device messaging permission name as a constant.
 */
package jalvirio.hotgirl.maker;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "jalvirio.hotgirl.maker.permission.C2D_MESSAGE";
    }
}
