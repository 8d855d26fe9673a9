// Stand-in for kotlinx's CompletedWithCancellation: a result paired with its cancellation handler.
package app.tasks;

import kotlin.jvm.functions.Function1;

public final class k_2 {

    private final Object result;
    private final Function1 onCancellation;

    public k_2(Object result, Function1 onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
