// Stand-in for Luban's compression filter: true means the path should be compressed.
package k.a.a;

public interface b_2 {
    boolean a(String path);
}
