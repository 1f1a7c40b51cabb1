package com.valsaTor.app.ads.admob.nativeTemplate;

/**
 * The look of a TemplateView. The default style built here keeps the template layout's own look.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
