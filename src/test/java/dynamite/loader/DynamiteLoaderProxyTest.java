package dynamite.loader;

import static org.junit.Assert.*;

import android.os.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderProxyTest {
  final List<String> calls = new ArrayList<>();
  final j5.b_2 module = new j5.b_2("module");

  Binder service(String descriptor, boolean twoHandles) {
    return new Binder() {
      @Override protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
        d.enforceInterface(descriptor);
        String call = code + ":" + ((j5.b_2) d.readStrongBinder()).a + "," + d.readString() + "," + d.readInt();
        if (code == 7) call += "," + d.readLong();
        else if (twoHandles || code == 8) call += "," + ((j5.b_2) d.readStrongBinder()).a;
        calls.add(call + "," + d.dataAvail());
        r.writeNoException();
        r.writeStrongBinder(module);
        return true;
      }
    };
  }

  @Test public void loaderWritesArgumentsInServiceOrder() throws RemoteException {
    DynamiteLoaderProxy p = new DynamiteLoaderProxy(service("com.google.android.gms.dynamite.IDynamiteLoader", false));
    j5.b_2 ctx = new j5.b_2("ctx"), caller = new j5.b_2("caller");
    assertSame(module, p.loadModule(ctx, "m", 3));
    p.loadModuleVersion(ctx, "m", 4);
    p.loadModuleWithFallback(ctx, "m", true, 9L);
    p.loadModuleWithCallerContext(ctx, "m", 5, caller);
    assertEquals(List.of("2:ctx,m,3,0", "4:ctx,m,4,0", "7:ctx,m,1,9,0", "8:ctx,m,5,caller,0"), calls);
  }

  @Test public void loaderV2UsesCodesTwoAndThree() throws RemoteException {
    DynamiteLoaderV2Proxy p = new DynamiteLoaderV2Proxy(service("com.google.android.gms.dynamite.IDynamiteLoaderV2", true));
    j5.b_2 ctx = new j5.b_2("ctx"), caller = new j5.b_2("caller");
    assertSame(module, p.loadModuleLegacy(ctx, "m", 1, caller));
    p.loadModuleV2(ctx, "m", 2, caller);
    assertEquals(List.of("2:ctx,m,1,caller,0", "3:ctx,m,2,caller,0"), calls);
  }
}
