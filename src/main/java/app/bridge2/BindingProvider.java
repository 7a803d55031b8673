package app.bridge2;

import app.response.HttpResponse;

public interface BindingProvider {
    public HttpResponse getBinding();
}
