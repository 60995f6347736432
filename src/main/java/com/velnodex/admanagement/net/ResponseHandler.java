/*
 * Hook that may rewrite a proxied response; null signals failure.
 */
package com.velnodex.admanagement.net;

import androidx.annotation.NonNull;

public interface ResponseHandler {
    
    HttpResponse handleResponse(@NonNull HttpRequest request, @NonNull HttpResponse response);
}
