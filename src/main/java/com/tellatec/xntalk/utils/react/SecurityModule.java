/*
 * Exposes tenant and identity details to React Native JavaScript through a native module
 * registered under the name "security". The tenant name and id come from a serialized Tenant extra
 * named "tenant" on the current activity's launch intent. The identity, passport and union values
 * are read from the XnDeviceApiUtils singleton. Every getter answers through a Promise rather than
 * a return value.
 */
package com.tellatec.xntalk.utils.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tellatec.api.domain.xntalk.Tenant;
import com.tellatec.xntalk.utils.device.location.XnDeviceApiUtils;

public class SecurityModule extends ReactContextBaseJavaModule{

        public static final String MODULE_NAME = "security";
        /**
         * Holds the same context the base class receives; none of the methods shown read it.
         */
        protected ReactApplicationContext reactApplicationContext;

        public SecurityModule(ReactApplicationContext reactContext) {
                super(reactContext);
                reactApplicationContext = reactContext;
        }

        @Override
        public String getName() {
                // JavaScript looks the module up by this name, so changing it breaks every script
                // that calls these methods.
                return MODULE_NAME;
        }

        @ReactMethod
        public void getTenantName(Promise promise) {
                // Stays null, so the promise resolves null, when no activity is attached or its
                // intent carries no tenant.
                String tenantName = null;
                if (this.getCurrentActivity() != null) {
                        Tenant tenant = (Tenant) getCurrentActivity().getIntent().getSerializableExtra("tenant");
                        if (tenant != null) {
                                // The alternate name wins whenever it is set and getName is only
                                // the fallback, e.g. a tenant with nameAlt "X" resolves "X".
                                if (tenant.getNameAlt() == null)
                                        tenantName = tenant.getName();
                                else
                                        tenantName = tenant.getNameAlt();
                        }
                }
                promise.resolve(tenantName);
        }


        @ReactMethod
        public void getTenantId(Promise promise) {
                String tenantId = null;
                if (this.getCurrentActivity() != null) {
                        Tenant tenant = (Tenant) this.getCurrentActivity().getIntent().getSerializableExtra("tenant");
                        if (tenant != null) {
                                // String.valueOf turns the id into text, so JavaScript receives a
                                // string, e.g. 42 arrives as "42".
                                tenantId = String.valueOf(tenant.getId());
                        }
                }

                promise.resolve(tenantId);
        }


        @ReactMethod
        public void getIdentityId(Promise promise) {
                promise.resolve(XnDeviceApiUtils.getInstance().getIdentityId());
        }

        @ReactMethod
        public void getPassportId(Promise promise) {
                promise.resolve(XnDeviceApiUtils.getInstance().getPassportId());
        }

        @ReactMethod
        public void getUnionId(Promise promise) {
                // Concatenating with an empty string turns the union id into text whatever its
                // type; a null reference would arrive as "null".
                promise.resolve("" + XnDeviceApiUtils.getInstance().getUnionId());
        }

        @ReactMethod
        public void getUnionName(Promise promise) {
                promise.resolve(XnDeviceApiUtils.getInstance().getUnionName());
        }

        @ReactMethod
        public  void getBuddy()
        {
                // There is no promise or callback, so any result of getBuddy never reaches
                // JavaScript.
                XnDeviceApiUtils.getInstance().getBuddy();
        }
}
