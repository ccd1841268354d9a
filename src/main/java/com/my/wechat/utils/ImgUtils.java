/*
 * Static helpers that load images from a URL or a file, draw one image over another, scale images,
 * and write the result to bytes or to a file. main shows the usual chain: load two images, shrink
 * the overlay with zoomBySize, and draw it onto the base with overlyingImage. The result is then
 * encoded with imageToBytes or saved with generateSaveFile.
 */
package com.my.wechat.utils;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.Base64Utils;

/**
 * Static image helpers. Depending on the method, a failure is rethrown as a RuntimeException,
 * returned as false, or only logged.
 */
public class ImgUtils {

    private static final Logger log = LogManager.getLogger(ImgUtils.class);

    /**
     * @category 覆盖图片
     **/
    public static BufferedImage overlyingImage(BufferedImage buffImg, BufferedImage waterImg, int x, int y, float alpha) throws IOException {
        Graphics2D g2d = null;
        try {
            // 1、得到画笔对象
            g2d = buffImg.createGraphics();
            //水印图象的宽
            int waterImgWidth = waterImg.getWidth();
            //水印图象的高
            int waterImgHeight = waterImg.getHeight();
            // 2、设置水印图片透明度
            g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_ATOP, alpha));
            // Draws the overlay at its own size with its top-left corner at (x, y), and anything
            // past buffImg's edges is clipped. An alpha of 1 paints it opaque and 0.5 blends it at
            // half strength. An alpha outside 0 to 1 makes getInstance throw, and that ends in the
            // RuntimeException below.
            g2d.drawImage(waterImg, x, y, waterImgWidth, waterImgHeight, null);
            // buffImg itself is drawn on and returned; no copy is made.
            return buffImg;
        } catch (Exception e) {
            log.error(e);
            throw new RuntimeException("图片流获取失败！");
        } finally {
            if (g2d != null) {
                g2d.dispose();
            }
        }
    }

    /**
     * @category 获取bufferedImage
     * @param destUrl 图片url
     **/
    public static BufferedImage getBufferedImageDestUrl(final String destUrl){
        HttpURLConnection conn = null;
        BufferedImage image = null;
        try {
            URL url = new URL(destUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Any status other than 200, such as 404, returns null instead of throwing.
            if(conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return image;
            }
            // ImageIO.read also returns null when no reader recognizes the bytes.
            image = ImageIO.read(conn.getInputStream());
            return image;
        } catch (Exception e) {
            log.error(e);
            throw new RuntimeException("图片流获取失败！");
        }finally {
            if(conn != null){
                conn.disconnect();
            }
        }
    }

    /**
     * @category 获取bufferedImage
     * @param fileUrl 图片url
     **/
    public static BufferedImage getBufferedImage(final String fileUrl) throws IOException {
        File file = new File(fileUrl);
        // Throws IOException when the file cannot be read, and returns null when its format is not
        // recognized.
        return ImageIO.read(file);
    }

    /**
     * @category 保存文件到本地
     * @param savePath 保存路径
     * @return 是否写入成功
     **/
    public static boolean generateSaveFile(final BufferedImage buffImg, final String savePath){
        // The format name is the text after the last dot, so a.jpg gives jpg. A path with no dot
        // gives index 0, so the whole path becomes the format name and the write returns false.
        int dotIndex = savePath.lastIndexOf(".") + 1;
        try {
            File outFile = new File(savePath);
            // createNewFile throws IOException when the parent directory does not exist, and the
            // catch below turns that into false.
            if(!outFile.exists()){
                outFile.createNewFile();
            }
            // false when no writer knows the format
            boolean written = ImageIO.write(buffImg, savePath.substring(dotIndex), outFile);
            System.out.println("ImageIO write...");
            return written;
        } catch (IOException e) {
            log.error(e);
            return false;
        }
    }

    /**
     * @category 图片转byte[]
     **/
    public static byte[] imageToBytes(BufferedImage bImage){
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // On failure the error is only logged, and whatever was written so far, possibly an
            // empty array, is returned.
            ImageIO.write(bImage, "png", out);
        } catch (IOException e) {
            log.error(e);
        }
        return out.toByteArray();
    }

    /**
     * @category 生成缩略图
     * @param w 缩率宽
     * @param h 缩率高
     * @param img 需缩率图片的BufferedImage 对象
     * @param path 需缩率图标储存路径
     **/
    public static void zoomBySize(final int w, final int h, final BufferedImage img, final String path) throws IOException {
        Graphics2D graphics = null;
        try (OutputStream out = new FileOutputStream(path)) {
            // Scales to exactly w by h, so a change in aspect ratio stretches the image. For
            // example, 300x200 to 150x150 halves the width but takes the height only to three
            // quarters.
            Image scaled = img.getScaledInstance(w, h, Image.SCALE_DEFAULT);
            // TYPE_INT_RGB has no alpha channel, so transparent areas end up black.
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            graphics = image.createGraphics();
            graphics.drawImage(scaled, 0, 0, null);
            // A false from ImageIO.write becomes an IOException, which the catch turns into a
            // RuntimeException. By then FileOutputStream has already created the file.
            if (!ImageIO.write(image, path.substring(path.lastIndexOf(".") + 1), out)) {
                throw new IOException("不支持的图片格式：" + path);
            }
        }catch (IOException e){
            log.error(e);
            throw new RuntimeException("缩小图片异常");
        }finally {
            if(graphics != null){
                graphics.dispose();
            }
        }
    }

    /**
     * @category 生成缩略图
     * @param w 缩率宽
     * @param h 缩率高
     * @param img 需缩率图片的BufferedImage 对象
     **/
    public static BufferedImage zoomBySize(final int w, final int h, final BufferedImage img) throws IOException {
        Graphics2D graphics = null;
        try {
            // Scales the same way as the overload that saves to a file, but returns the image, and
            // exceptions propagate unwrapped.
            Image scaled = img.getScaledInstance(w, h, Image.SCALE_DEFAULT);
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            graphics = image.createGraphics();
            graphics.drawImage(scaled, 0, 0, null);
            return image;
        }finally {
            if(graphics != null){
                graphics.dispose();
            }
        }
    }

    public static void main(String[] args) throws Exception {
        BufferedImage f1 = getBufferedImageDestUrl("https://images.example/sample.jpeg");
        BufferedImage f2 = getBufferedImageDestUrl("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=YOUR_TICKET");
        f2 = zoomBySize(150, 150, f2);
        BufferedImage bufferedImage = overlyingImage(f1, f2, 1, 1, 1);
        System.out.println(Base64Utils.encodeToString(imageToBytes(bufferedImage)));
        generateSaveFile(bufferedImage, "/Users/demo/Desktop/a.jpg");
    }
}
