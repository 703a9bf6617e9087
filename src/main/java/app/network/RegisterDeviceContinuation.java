/*
 * Holds a registerDevice call's state, with a DeviceInfo slot; s saves the incoming value and
 * calls ApiServiceImpl.registerDevice with null and this object.
 */
package app.network;

import Ec.c_2;
import com.obrolio.android.core.model.deviceinfo.DeviceInfo;

// Suspend state of ApiServiceImpl.registerDevice.
public final class RegisterDeviceContinuation extends c_2 {
    public ApiServiceImpl client;
    /**
     * A public DeviceInfo slot that this class never writes; s leaves it unchanged.
     */
    public DeviceInfo deviceInfo;
    public Object result;
    public int state;
    public final ApiServiceImpl service;

    public RegisterDeviceContinuation(ApiServiceImpl apiServiceImpl, c_2 continuation) {
        super(continuation);
        this.service = apiServiceImpl;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Only bit 31 changes: 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.service.registerDevice(null, this);
    }
}
