/*
 * Serializes an identifier object as a single string field named identifier through a
 * ValueEncoderContext, reusing one shared instance and descriptor. The object must be an
 * IdentifierValue and the context a ValueEncoderContext, or the casts throw.
 */
package session.encoding;

import java.io.IOException;

import serialization.FieldDescriptor;
import serialization.ObjectEncoder;
import serialization.ValueEncoderContext;

public final class IdentifierEncoder implements ObjectEncoder {

    public static final IdentifierEncoder instance = new IdentifierEncoder();
    public static final FieldDescriptor identifierKey = FieldDescriptor.of("identifier");

    @Override
    public void encode(Object obj, Object objectEncoderContext) throws IOException {
        final Identifier identifier = (Identifier) obj;
        final ValueEncoderContext identifierCtx = (ValueEncoderContext) objectEncoderContext;
        identifierCtx.encodeString(identifierKey, ((IdentifierValue) identifier).identifier);
    }
}
