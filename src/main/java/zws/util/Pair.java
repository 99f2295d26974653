/*
 * A mutable holder with two slots, either of which may be null. equals and hashCode are inherited
 * from Object, so two pairs with the same contents are distinct map keys.
 */
package zws.util;

import java.io.Serializable;

/**
 * Pair is a class that represents a couple of objects, as if in an array of two elements.
 */
public class Pair implements Serializable {

    public Pair() {
        super();
    }


    public Pair(Object oA, Object oB) {
        super();
        this.o0 = oA;
        this.o1 = oB;
    }


    public Object getObject0() {
        return o0;
    }


    public void setObject0(Object o) {
        this.o0 = o;
    }


    public Object getObject1() {
        return o1;
    }


    public void setObject1(Object o) {
        this.o1 = o;
    }


    /**
     * Formats the pair as "[first, second]", with a null slot printed as empty text: new Pair("a",
     * null) gives "[a, ]".
     */
    public String toString() {
        String first = null;
        String second = null;
        if(null != o0) {
            first = o0.toString();
        }
        else { first = ""; }
        if(null != o1) {
            second = o1.toString();
        }
        else { second = ""; }
        return
            new StringBuffer().append("[")
                .append(first).append(", ").append(second)
                .append("]")
                .toString();
    }



    private Object o0 = null;
    private Object o1 = null;


}
