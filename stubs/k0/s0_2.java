// Stand-in for ViewBoundsCheck.Callback: marks the object a view-bounds scan works with.
package k0;

public interface s0_2 {
}
