// Stand-in access to Glide's package-private RequestBuilder.into(target, listener, executor), for the minified RequestBuilder.B callers.
package com.bumptech.glide;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import java.util.concurrent.Executor;

public final class RequestBuilderAccess {
    private RequestBuilderAccess() {}

    public static <T, Y extends Target<T>> Y into(RequestBuilder<T> builder, Y target, RequestListener<T> listener, Executor executor) {
        return builder.into(target, listener, executor);
    }
}
