// Stand-in for org.jsoup.helper.HttpConnection: request settings in a, a() fetches and parses the page.
package r2;

import java.io.IOException;

import org.jsoup.Connection;

import t2.o_2;

public final class f_2 {
    public final Request a;
    private final Connection connection;

    public f_2(Connection connection) {
        this.connection = connection;
        this.a = new Request(connection.request());
    }

    // get
    public o_2 a() throws IOException {
        connection.timeout(a.f);
        return new o_2(connection.get());
    }

    // Stand-in for HttpConnection.Request: timeout f in ms, headers.
    public static final class Request {
        public int f = 30000;
        private final Connection.Request request;

        Request(Connection.Request request) {
            this.request = request;
        }

        // removeHeader
        public void d(String name) {
            request.removeHeader(name);
        }

        // addHeader
        public void a(String name, String value) {
            request.addHeader(name, value);
        }
    }
}
