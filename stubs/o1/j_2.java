// ConstraintLayout stand-in: o1.j_2 is a dimension specification as the layout scope passes it.
package o1;

public class j_2 {
}
