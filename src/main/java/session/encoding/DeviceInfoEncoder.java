/*
 * Serializes a device info object as four named fields through a ValueEncoderContext: platform as
 * an int, version and buildVersion as strings, and jailbroken as a boolean. The shared instance
 * and the static descriptors are reused on every call. encode requires a DeviceInfoValue and a
 * ValueEncoderContext, and the casts throw ClassCastException for anything else.
 */
package session.encoding;

import java.io.IOException;

import serialization.FieldDescriptor;
import serialization.ObjectEncoder;
import serialization.ValueEncoderContext;

public final class DeviceInfoEncoder implements ObjectEncoder {

    public static final DeviceInfoEncoder instance = new DeviceInfoEncoder();
    public static final FieldDescriptor platformKey = FieldDescriptor.of("platform");
    public static final FieldDescriptor versionKey = FieldDescriptor.of("version");
    public static final FieldDescriptor buildVersionKey = FieldDescriptor.of("buildVersion");
    public static final FieldDescriptor jailbrokenKey = FieldDescriptor.of("jailbroken");

    @Override
    public void encode(Object obj, Object objectEncoderContext) throws IOException {
        final DeviceInfo deviceInfo = (DeviceInfo) obj;
        final ValueEncoderContext deviceCtx = (ValueEncoderContext) objectEncoderContext;
        final DeviceInfoValue deviceInfoValue = (DeviceInfoValue) deviceInfo;
        deviceCtx.encodeInt(platformKey, deviceInfoValue.platform);
        deviceCtx.encodeString(versionKey, deviceInfoValue.version);
        deviceCtx.encodeString(buildVersionKey, deviceInfoValue.buildVersion);
        deviceCtx.encodeBoolean(jailbrokenKey, deviceInfoValue.jailbroken);
    }
}
