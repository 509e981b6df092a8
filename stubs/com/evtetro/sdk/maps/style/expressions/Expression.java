// Stand-in for the map SDK's style expression (the vendor SDK is not available). Written from its
// caller LocationLayerController: an operator with arguments, and Literal values.
package com.evtetro.sdk.maps.style.expressions;

import java.util.Arrays;

public class Expression {

    private final String operator;
    private final Expression[] arguments;

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /** JSON-like array form, e.g. ["rgba", 255.0, 0.0, 0.0, 1.0]. */
    public Object[] toArray() {
        Object[] out = new Object[arguments.length + 1];
        out[0] = operator;
        for (int i = 0; i < arguments.length; i++)
            out[i + 1] = arguments[i] instanceof Literal ? ((Literal) arguments[i]).value : arguments[i].toArray();
        return out;
    }

    @Override
    public String toString() {
        return Arrays.deepToString(toArray());
    }

    public static class Literal extends Expression {
        final Object value;

        public Literal(Object value) {
            super("literal");
            this.value = value;
        }
    }
}
