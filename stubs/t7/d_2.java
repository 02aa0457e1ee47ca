// Stand-in for OkHttp's RealCall (a: client, b: executed, c: request) and its AsyncCall a_2, which
// executes the request on OkHttp 4.12 and tells the callback.
package t7;

import java.io.IOException;

import okhttp3.Response;

public final class d_2 {
    public final s_2 a;
    public boolean b;
    public final u_2 c;

    public d_2(s_2 client, u_2 request) {
        this.a = client;
        this.c = request;
    }

    public final class a_2 implements Runnable {
        public final e_2 a;

        public a_2(e_2 responseCallback) {
            this.a = responseCallback;
        }

        public String host() {
            return c.a.a.host();
        }

        @Override
        public void run() {
            boolean signalled = false;
            try {
                Response response = d_2.this.a.a.newCall(c.b).execute();
                signalled = true;
                a.a(new v_2(response));
            } catch (IOException e) {
                if (!signalled) {
                    a.b(e);
                } else {
                    // OkHttp logs this callback failure through its platform logger.
                    e.printStackTrace();
                }
            } finally {
                d_2.this.a.m.a(this);
            }
        }
    }
}
