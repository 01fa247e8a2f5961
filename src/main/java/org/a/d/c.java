/*
 * List of h elements that builds new lists and strings from them.
 */
package org.a.d;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.h;

public class c extends ArrayList<h> {

    @Override
    public Object clone() {
        // Returns a new c made by a(), not the shallow ArrayList clone.
        return a();
    }

    public c() {
        super();
    }

    public c(int initialCapacity) {
        super(initialCapacity);
    }

    public c(List<h> elements) {
        super(elements);
    }

    /**
     * Builds a new c of the same size, holding the result of h() on each element in order.
     */
    public c a() {
        c clone = new c(size());
        for (h e : this)
            clone.add(e.h());
        return clone;
    }

    /**
     * Joins each element's u_() text with single newlines; an empty list gives "".
     */
    public String b() {
        StringBuilder sb = new StringBuilder();
        for (h element : this) {
            if (sb.length() != 0)
                sb.append("\n");
            sb.append(element.u_());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return b();
    }
}
