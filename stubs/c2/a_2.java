// Stand-in for org.jsoup.helper.Validate: i() is notEmptyParam.
package c2;

import org.jsoup.helper.Validate;

public final class a_2 {
    public static void i(String value, String paramName) {
        Validate.notEmptyParam(value, paramName);
    }
}
