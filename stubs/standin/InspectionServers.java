// Starts the stand-ins for the servers the app talks to, on this machine:
//   mvn -q compile exec:java -Dexec.args="RD_PORT HTTP_PORT SDK_PORT"   (defaults 12345 8080 32178)
// Point the app's settings at 127.0.0.1 and these ports (see the README).
package standin;

import java.io.IOException;

public class InspectionServers {
    public final RdSocketServer rd;
    public final InspectionHttpServer http;
    public final SuperUploadServer sdk;

    public InspectionServers(int rdPort, int httpPort, int sdkPort) throws IOException {
        rd = new RdSocketServer(rdPort);
        http = new InspectionHttpServer(httpPort);
        sdk = new SuperUploadServer(sdkPort);
        rd.start();
        http.start();
        sdk.start();
    }

    public static void main(String[] args) throws Exception {
        int[] ports = {12345, 8080, 32178};
        for (int i = 0; i < args.length && i < 3; i++) {
            ports[i] = Integer.parseInt(args[i]);
        }
        InspectionServers servers = new InspectionServers(ports[0], ports[1], ports[2]);
        System.out.println("RD data server on " + servers.rd.getPort() + ", HTTP services on " + servers.http.getPort()
                + ", upload library server on " + ports[2] + "; Ctrl-C stops them.");
        Thread.currentThread().join();
    }
}
