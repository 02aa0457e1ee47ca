/*
 * Exercises the ads client's Binder plumbing under Robolectric: each test builds a local stub or
 * an anonymous Binder, drives it through the matching proxy, and checks the values that reach the
 * other side. Calls records what the callbacks receive and can be made to throw RemoteException,
 * which reaches the failure logging in DeferredCallback. The field and end helpers write a parcel
 * in the header layout that AdRequestParcelCreator reads. This lets one test add an unknown field
 * and another a header whose size runs past its data.
 */
package ads.client;

import static org.junit.Assert.*;

import android.os.*;
import app.runtime.ar0;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BinderCallsTest {
  /**
   * It implements both callback interfaces, so one object can sit behind an AdLoadCallback stub
   * and also serve as AdLoaderClient's listener.
   */
  static class Calls implements AdLoadCallback, AdListener {
    /**
     * loaded starts at -1 to mean no callback yet; onAdLoaded sets it to 1 and the int failure
     * callback stores its code there.
     */
    int loaded = -1; LoadAdError error; boolean fail;
    public void onAdFailedToLoad(LoadAdError e) { error = e; }
    public void onAdLoaded() { loaded = 1; }
    /**
     * With fail set, it throws before assigning, so loaded keeps its previous value.
     */
    public void onAdFailedToLoad(int code) throws RemoteException { if (fail) throw new RemoteException(); loaded = code; }
    /**
     * Null is enough because the calls in this test are made directly, never across a process.
     */
    public IBinder asBinder() { return null; }
  }

  @Test public void adLoadCallbackProxyReachesStub() throws Exception {
    Calls c = new Calls();
    AdLoadCallbackImpl stub = new AdLoadCallbackImpl(c);
    // The proxy is given the stub as its remote binder, so each call is marshalled into a parcel
    // and unpacked by the stub's onTransact in the same process.
    AdLoadCallbackProxy proxy = new AdLoadCallbackProxy(stub);
    proxy.onAdLoaded();
    assertEquals(1, c.loaded);
    proxy.onAdFailedToLoad(new LoadAdError(3, "No fill", "ads"));
    assertEquals(3, c.error.code);
    assertEquals("No fill", c.error.message);
    // A valid interface token with a code the stub does not handle, 9 here, must make transact
    // return false rather than throw.
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(stub.getInterfaceDescriptor());
    assertFalse(stub.transact(9, data, null, 0));
  }

  @Test public void responseInfoAsInterfaceAndCodes() {
    Bundle b = new Bundle();
    b.putString("n", "admob");
    // The same bundle backs the adapter responses, the loaded-adapter response and, copied, the
    // extras, so every getter below can be checked by the one key n.
    ar0 info = new ar0("Adapter", "resp-1", "more", List.of(b), b, new Bundle(b));
    // asInterface maps null to null and returns info itself, because info is already the local
    // implementation.
    assertNull(ResponseInfoStub.asInterface(null));
    assertSame(info, ResponseInfoStub.asInterface(info));
    // A plain Binder that forwards to info hides the local interface, so asInterface must build a
    // ResponseInfoProxy that marshals each getter.
    Binder remote = new Binder() {
      @Override protected boolean onTransact(int code, Parcel d, Parcel r, int f) throws RemoteException {
        return info.transact(code, d, r, f);
      }
    };
    ResponseInfo proxy = ResponseInfoStub.asInterface(remote);
    assertTrue(proxy instanceof ResponseInfoProxy);
    assertEquals("Adapter", proxy.getMediationAdapterClassName());
    assertEquals("resp-1", proxy.getResponseId());
    assertEquals("admob", proxy.getAdapterResponses().get(0).getString("n"));
    assertEquals("admob", proxy.getLoadedAdapterResponse().getString("n"));
    assertEquals("admob", proxy.getResponseExtras().getString("n"));
    assertEquals("more", proxy.getExtraInfo());
  }

  @Test public void liteSdkInfoProxyReadsReplies() {
    Binder creator = new Binder();
    Binder service = new Binder() {
      @Override protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
        // The exception header is written first because the proxy reads it before any result; code
        // 1 then gets a present flag of 1 and the parcelled version, and any other code gets the
        // creator binder.
        r.writeNoException();
        if (code == 1) { r.writeInt(1); new LiteSdkVersion(23, 1, 0).writeToParcel(r, 0); }
        else r.writeStrongBinder(creator);
        return true;
      }
    };
    LiteSdkInfoProxy proxy = new LiteSdkInfoProxy(service);
    assertEquals(23, proxy.getLiteSdkVersion().major);
    assertSame(creator, proxy.getAdapterCreator().asBinder());
  }

  /**
   * Writes a header whose top 16 bits are all ones, meaning the size follows in the next int,
   * writes 0 there as a placeholder, and returns where the payload starts.
   */
  static int field(Parcel p, int id) { p.writeInt(0xFFFF0000 | id); p.writeInt(0); return p.dataPosition(); }
  static void end(Parcel p, int start) {
    // Patches the placeholder four bytes before start with the payload length and restores the
    // write position; a payload from position 8 to 24 stores 16.
    int e = p.dataPosition(); p.setDataPosition(start - 4); p.writeInt(e - start); p.setDataPosition(e);
  }

  @Test public void adRequestParcelSkipsUnknownFieldAndChecksEnd() {
    Parcel p = Parcel.obtain();
    // The outer object uses the long header form so that end can patch in its total length once
    // all fields are written.
    int obj = field(p, 20293);
    // Short form: a size of 4 in the upper 16 bits and field id 1 in the lower, followed by the
    // int 8 that becomes versionCode.
    p.writeInt(4 << 16 | 1); p.writeInt(8);
    // Field 99 is not one the creator reads; its 4 bytes must be skipped without error.
    p.writeInt(4 << 16 | 99); p.writeInt(123);
    int s = field(p, 9); p.writeString("pub"); end(p, s);
    s = field(p, 5); p.writeStringList(List.of("a", "b")); end(p, s);
    // Field 18 holding the int 1 is read as the boolean foreignProductPromo.
    p.writeInt(4 << 16 | 18); p.writeInt(1);
    end(p, obj);
    // Rewinds to the start so the creator reads from the outer header.
    p.setDataPosition(0);
    AdRequestParcel r = (AdRequestParcel) new AdRequestParcelCreator().createFromParcel(p);
    assertEquals(8, r.versionCode);
    assertEquals("pub", r.publisherProvidedId);
    assertEquals(List.of("a", "b"), r.keywords);
    assertTrue(r.foreignProductPromo);
    assertNull(r.extras);

    Parcel bad = Parcel.obtain();
    // The outer header claims 6 bytes, so the object ends at position 10, but field 1's header and
    // value run to 12; the creator therefore throws BadParcelableException.
    bad.writeInt(6 << 16 | 20293); bad.writeInt(4 << 16 | 1); bad.writeInt(8); bad.setDataPosition(0);
    assertThrows(BadParcelableException.class, () -> new AdRequestParcelCreator().createFromParcel(bad));
  }

  @Test public void deferredCallbackFailsLoadOnItsListener() {
    Calls c = new Calls();
    AdLoaderHolder holder = new AdLoaderHolder(new AdLoaderClient(c));
    new DeferredCallback(0, holder).run();
    assertEquals(1, c.loaded);
    // With fail set, the RemoteException must be caught and logged under the Ads tag rather than
    // escape run.
    c.fail = true;
    new DeferredCallback(0, holder).run();
    assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Could not notify onAdFailedToLoad event.")));
    // With no listener left, the last run passes only if it completes without throwing.
    holder.adLoader.adListener = null;
    new DeferredCallback(0, holder).run();
  }
}
