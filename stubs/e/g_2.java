// Stand-in for AlertController.AlertParams as the menu code names it (same fields as app.dispatch.g_2).
package e;

public final class g_2 extends app.dispatch.g_2 {
}
