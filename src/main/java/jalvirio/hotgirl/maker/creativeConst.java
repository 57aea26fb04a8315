/*
 * Holds one mutable static switch, isActive_adMob, which starts as true.
 */
package jalvirio.hotgirl.maker;

public class creativeConst {

    public static boolean isActive_adMob = true;
}
