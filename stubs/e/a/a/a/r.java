// Stand-in for Flutter's standard message codec: messages travel as Java objects here, so there
// is nothing to encode.
package e.a.a.a;

public class r {
}
