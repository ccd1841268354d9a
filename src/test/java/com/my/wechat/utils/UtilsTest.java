/*
 * Exercises the image helpers, Jackson XML conversion and the menu link builder using in-memory
 * images, a temporary directory and a loopback HTTP server. Each test checks observable results
 * rather than internal state: pixel colors, sizes, PNG bytes and exact XML text.
 */
package com.my.wechat.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.core.type.TypeReference;
import com.my.wechat.model.dto.sub.PubBaseCond;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilsTest {

    /**
     * JUnit supplies a fresh directory for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;

    private static BufferedImage filled(int w, int h, Color color) {
        // RGB without alpha, so getRGB colors compare exactly with the Color constants.
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        return image;
    }

    @Test
    void imagesScaleOverlaySaveAndConvert() throws Exception {
        BufferedImage base = filled(20, 10, Color.WHITE);
        // Scaling 20x10 to 8x6 shows the target size is met exactly even when the aspect ratio
        // changes.
        assertThat(ImgUtils.zoomBySize(8, 6, base)).extracting(BufferedImage::getWidth, BufferedImage::getHeight).containsExactly(8, 6);
        String thumb = dir.resolve("thumb.png").toString();
        ImgUtils.zoomBySize(5, 4, base, thumb);
        assertThat(ImgUtils.getBufferedImage(thumb)).extracting(BufferedImage::getWidth, BufferedImage::getHeight).containsExactly(5, 4);

        // A 2x2 red tile placed at (3,4) with alpha 1 covers x 3 to 4 and y 4 to 5. (2,4) and
        // (3,6) sit just outside it and must stay white.
        BufferedImage result = ImgUtils.overlyingImage(base, filled(2, 2, Color.RED), 3, 4, 1f);
        assertThat(new Color(result.getRGB(3, 4))).isEqualTo(Color.RED);
        assertThat(new Color(result.getRGB(4, 5))).isEqualTo(Color.RED);
        assertThat(new Color(result.getRGB(2, 4))).isEqualTo(Color.WHITE);
        assertThat(new Color(result.getRGB(3, 6))).isEqualTo(Color.WHITE);

        String saved = dir.resolve("saved.png").toString();
        ImgUtils.generateSaveFile(result, saved);
        assertThat(new Color(ImgUtils.getBufferedImage(saved).getRGB(3, 4))).isEqualTo(Color.RED);

        byte[] png = ImgUtils.imageToBytes(result);
        // 0x89 followed by P, N, G opens every PNG file.
        assertThat(png).startsWith(0x89, 'P', 'N', 'G');
        assertThat(new Color(ImageIO.read(new ByteArrayInputStream(png)).getRGB(4, 5))).isEqualTo(Color.RED);
    }

    @Test
    void imageFromUrlOrNullOnNon200() throws Exception {
        byte[] png = ImgUtils.imageToBytes(filled(3, 2, Color.BLUE));
        // Port 0 lets the system pick a free loopback port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/a.png");
            // A length of -1 sends headers with no body for the 404 case.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            exchange.getResponseBody().write(found ? png : new byte[0]);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            BufferedImage image = ImgUtils.getBufferedImageDestUrl(url + "/a.png");
            assertThat(new Color(image.getRGB(2, 1))).isEqualTo(Color.BLUE);
            // A non-200 reply is expected to yield null rather than an exception.
            assertThat(ImgUtils.getBufferedImageDestUrl(url + "/missing.png")).isNull();
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }

    @Test
    void jacksonXmlUsesUpperCamelNames() {
        PubBaseCond cond = new PubBaseCond();
        cond.setMsgType("event");
        cond.setEvent("subscribe");
        String xml = JacksonUtil.bean2XmlString(cond);
        // Element names are the upper-camel forms of the fields, under a root element named after
        // the class.
        assertThat(xml).isEqualTo("<PubBaseCond><MsgType>event</MsgType><Event>subscribe</Event></PubBaseCond>");
        assertThat(JacksonUtil.xmlString2Bean(xml, PubBaseCond.class).getEvent()).isEqualTo("subscribe");
        assertThat(JacksonUtil.beanToMap(cond)).isEqualTo(Map.of("MsgType", "event", "Event", "subscribe"));
        // Empty input is expected to give null for a plain class but to throw when the target is a
        // TypeReference.
        assertThat(JacksonUtil.transferToObj("", PubBaseCond.class)).isNull();
        assertThrows(RuntimeException.class, () -> JacksonUtil.transferToObj("", new TypeReference<Map<String, String>>() {}));
    }

    @Test
    void labelBuildsMenuLink() {
        // The expected link puts the first argument in both msgmenucontent and msgmenuid, and uses
        // the second argument as the link text.
        assertThat(WechatLabelUtils.get("1", "查看"))
                .isEqualTo("<a href=\"weixin://bizmsgmenu?msgmenucontent=1&msgmenuid=1\">查看</a>");
    }
}
