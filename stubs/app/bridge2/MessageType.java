// Stand-in for firebase-encoders (proto): the @Protobuf annotation type the field descriptors are keyed by.
package app.bridge2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageType {
    int tag();

    EncodingOption intEncoding() default EncodingOption.DEFAULT;
}
