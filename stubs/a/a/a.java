// Stand-in for the ticker banner SDK's entry class; its presence on the class path marks the SDK as bundled.
package a.a;

public final class a {
    private a() {
    }
}
