package app.bridge2;

import responses.HttpResponse;

public interface BindingProvider {
    public HttpResponse getBinding();
}
