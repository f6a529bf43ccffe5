package com.smartadserver.android.coresdk.vast;

import app.ads.sdk.core.common.reporting.ErrorReporter;

import com.smartadserver.android.coresdk.util.SdkUtils;

import core.sdk.log.AdLogListener;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathExpressionException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The VAST manager of an ad break: reads a VAST document and hands out its inline ads, the ad pod's first
 * (ads with a "sequence", in order, by {@link #nextAdPodAd(long)}) then the passbacks (ads without, by {@link #nextPassbackAd(long)}).
 * A wrapper ad is resolved by fetching its VASTAdTagURI (when wrappers are followed, up to the maximum
 * depth) within the time left; its impression and error URLs join those of the inline ad found. The
 * listener is told each wrapper, inline ad, and wrapper that gave no ad.
 */
public class VastManager {

    /** Told the VAST elements met while reading: a wrapper that gave no ad, a wrapper, an inline ad. */
    public interface Listener {
        void onNoAd(String adSystem, int adPodIndex, VastAd vastAd);

        void onWrapper(String adSystem, int adPodIndex, VastAd vastAd);

        void onInline(String adSystem, int adPodIndex, VastAd vastAd);
    }

    private final String vastXml;
    private final AdLogListener reporter;
    private final List<Node> podAds = new ArrayList<>();
    private final List<Node> passbackAds = new ArrayList<>();
    private int podIndex = 0;
    private boolean followWrappers = false;
    private int maxWrapperDepth = 5;
    private Listener listener;

    /**
     * @param vastXml  the VAST document
     * @param wrapped  whether the document is itself the answer to a wrapper
     * @param reporter told the VAST errors met while resolving wrappers
     */
    public VastManager(String vastXml, boolean wrapped, AdLogListener reporter) throws SCSVastParsingException {
        this.vastXml = vastXml;
        this.reporter = reporter;
        for (Node ad : readAds(vastXml)) {
            if (ad.getAttributes().getNamedItem("sequence") != null) {
                podAds.add(ad);
            } else {
                passbackAds.add(ad);
            }
        }
        Collections.sort(podAds, (a, b) -> Integer.compare(sequenceOf(a), sequenceOf(b)));
    }

    private static int sequenceOf(Node ad) {
        try {
            return Integer.parseInt(ad.getAttributes().getNamedItem("sequence").getNodeValue().trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private static List<Node> readAds(String xml) throws SCSVastParsingException {
        List<Node> ads = new ArrayList<>();
        if (xml == null || xml.trim().isEmpty()) {
            return ads;
        }
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document document = builder
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            NodeList nodes = XmlUtils.selectNodes(document.getDocumentElement(), "/VAST/Ad");
            for (int i = 0; i < nodes.getLength(); i++) {
                ads.add(nodes.item(i));
            }
        } catch (Exception e) {
            throw new SCSVastParsingException("Invalid VAST document: " + e.getMessage(), VastErrorCode.VAST_XML_PARSING_ERROR);
        }
        return ads;
    }

    /** Whether wrapper ads are resolved. */
    public void setFollowWrappers(boolean followWrappers) {
        this.followWrappers = followWrappers;
    }

    /** The maximum number of wrappers followed for one ad. */
    public void setMaxWrapperDepth(int maxWrapperDepth) {
        this.maxWrapperDepth = maxWrapperDepth;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The VAST document. */
    public String getVastXml() {
        return vastXml;
    }

    /** The next inline ad of the ad pod, or null when there is none left. */
    public VastAd nextAdPodAd(long timeLimit) throws SCSVastTimeoutException, SCSVastParsingException {
        return next(podAds, timeLimit);
    }

    /** The next passback ad, or null when there is none left. */
    public VastAd nextPassbackAd(long timeLimit) throws SCSVastTimeoutException, SCSVastParsingException {
        return next(passbackAds, timeLimit);
    }

    private synchronized VastAd next(List<Node> ads, long timeLimit) throws SCSVastTimeoutException, SCSVastParsingException {
        long deadline = System.currentTimeMillis() + timeLimit;
        while (!ads.isEmpty()) {
            Node ad = ads.remove(0);
            int index = podIndex++;
            VastAd inline = resolve(ad, index, deadline, 0);
            if (inline != null) {
                return inline;
            }
        }
        return null;
    }

    private VastAd resolve(Node ad, int index, long deadline, int depth) throws SCSVastTimeoutException, SCSVastParsingException {
        try {
            VastAd vastAd = new VastAd(ad);
            if (XmlUtils.selectNodes(ad, "./InLine").getLength() > 0) {
                if (listener != null) {
                    listener.onInline(vastAd.getAdSystem(), index, vastAd);
                }
                return vastAd;
            }
            String tagUri = XmlUtils.selectFirstString(ad, "./Wrapper/VASTAdTagURI");
            if (tagUri == null || !followWrappers) {
                return null;
            }
            if (listener != null) {
                listener.onWrapper(vastAd.getAdSystem(), index, vastAd);
            }
            if (depth >= maxWrapperDepth) {
                SdkUtils.fireErrorUrls(vastAd.getErrorUrls(), VastErrorCode.VAST_WRAPPER_ERROR_LIMIT_REACHED.getVastErrorCode(), sdk.core.network.http.util.UrlCaller.getInstance());
                ErrorReporter.report(reporter, VastErrorCode.VAST_WRAPPER_ERROR_LIMIT_REACHED, tagUri, vastXml);
                return null;
            }
            String wrapped = fetch(tagUri.trim(), deadline);
            List<Node> wrappedAds = readAds(wrapped);
            if (wrappedAds.isEmpty()) {
                if (listener != null) {
                    listener.onNoAd(vastAd.getAdSystem(), index, vastAd);
                }
                SdkUtils.fireErrorUrls(vastAd.getErrorUrls(), VastErrorCode.VAST_WRAPPER_ERROR_NO_AD.getVastErrorCode(), sdk.core.network.http.util.UrlCaller.getInstance());
                return null;
            }
            VastAd inline = resolve(wrappedAds.get(0), index, deadline, depth + 1);
            if (inline != null) {
                inline.getImpressionUrls().addAll(vastAd.getImpressionUrls());
                inline.getErrorUrls().addAll(vastAd.getErrorUrls());
            }
            return inline;
        } catch (XPathExpressionException e) {
            throw new SCSVastParsingException("Invalid VAST ad: " + e.getMessage(), VastErrorCode.VAST_XML_PARSING_ERROR);
        }
    }

    private String fetch(String url, long deadline) throws SCSVastTimeoutException {
        long left = deadline - System.currentTimeMillis();
        if (left <= 0) {
            throw new SCSVastTimeoutException("No time left to fetch wrapped VAST " + url);
        }
        OkHttpClient client = SdkUtils.getHttpClient().newBuilder().callTimeout(left, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : "";
        } catch (IOException | IllegalArgumentException e) {
            if (System.currentTimeMillis() >= deadline) {
                throw new SCSVastTimeoutException("Timeout while fetching wrapped VAST " + url);
            }
            ErrorReporter.report(reporter, VastErrorCode.VAST_WRAPPER_ERROR_GENERAL, url, vastXml);
            return "";
        }
    }
}
