// Stand-in for the element class that org.a.d.c uses under its obfuscated name: a real jsoup
// Element (org.jsoup:jsoup) with the two members c calls.
package org.jsoup.nodes;

public class h extends Element {
    public h(String tagName) {
        super(tagName);
    }

    /** The element's own deep copy. */
    public h h() {
        return (h) clone();
    }

    /** The element's text. */
    public String u_() {
        return text();
    }
}
