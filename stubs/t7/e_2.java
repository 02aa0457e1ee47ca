// Stand-in for OkHttp's Callback: a(response) when the server answered, b(error) when the call
// failed (cancelled, connection problem or timeout).
package t7;

import java.io.IOException;

public interface e_2 {
    void a(v_2 response) throws IOException;

    void b(IOException e);
}
