/*
 * Checks the parcels that DynamiteLoaderProxy and DynamiteLoaderV2Proxy write for each loader
 * call. A fake Binder enforces the expected interface descriptor, reads the arguments in service
 * order, and records them as "code:args". It then replies with no exception and a fixed binder,
 * which the proxies must hand back.
 */
package dynamite.loader;

import static org.junit.Assert.*;

import android.os.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderProxyTest {
  static final String D = "com.google.android.gms.dynamite.IDynamiteLoader";
  final List<String> calls = new ArrayList<>();
  final j5.b_2 module = new j5.b_2("module");

  Binder service(String descriptor) {
    return new Binder() {
      @Override protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
        d.enforceInterface(descriptor);
        String call = code + ":" + ((j5.b_2) d.readStrongBinder()).a + "," + d.readString() + "," + d.readInt();
        // Code 7 ends in a long after the int; other calls may end in a second binder, so each
        // record shows exactly what was written.
        if (code == 7) call += "," + d.readLong();
        else if (d.dataAvail() > 0) call += "," + ((j5.b_2) d.readStrongBinder()).a;
        calls.add(call);
        r.writeNoException();
        r.writeStrongBinder(module);
        return true;
      }
    };
  }

  @Test public void proxiesWriteArgumentsInServiceOrder() throws RemoteException {
    DynamiteLoaderProxy p = new DynamiteLoaderProxy(service(D));
    j5.b_2 ctx = new j5.b_2("ctx"), caller = new j5.b_2("caller");
    assertSame(module, p.loadModule(ctx, "m", 3));
    p.loadModuleVersion(ctx, "m", 4);
    p.loadModuleWithFallback(ctx, "m", true, 9L);
    p.loadModuleWithCallerContext(ctx, "m", 5, caller);
    DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(service(D + "V2"));
    assertSame(module, v2.loadModuleLegacy(ctx, "m", 1, caller));
    v2.loadModuleV2(ctx, "m", 2, caller);
    // For example, the fallback call writes ctx, "m", true as int 1, then 9, giving 7:ctx,m,1,9;
    // the V2 legacy call reuses code 2 under its own descriptor.
    assertEquals(List.of("2:ctx,m,3", "4:ctx,m,4", "7:ctx,m,1,9", "8:ctx,m,5,caller", "2:ctx,m,1,caller",
        "3:ctx,m,2,caller"), calls);
  }
}
