/*
 * Declares an empty class with no members.
 */
package rd.huitan.utils;

public class HuiTanPrintUtils {
}
