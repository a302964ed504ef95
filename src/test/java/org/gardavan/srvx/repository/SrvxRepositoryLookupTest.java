/*
 * Tests the derived lookups of the comment, document and topic repositories in the Spring context
 * of SrvxExample. Each test saves a few entities with filled audit times and shifts one time where
 * a window must exclude it. It then checks which records each finder returns, comparing results as
 * sorted contents, names or ids.
 */
package org.gardavan.srvx.repository;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;

import org.gardavan.domain.core.Life;
import org.gardavan.domain.core.LifeFiller;
import org.gardavan.srvx.SrvxExample;
import org.gardavan.srvx.domain.SrvxComment;
import org.gardavan.srvx.domain.SrvxDocument;
import org.gardavan.srvx.domain.SrvxTopic;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring rolls back each test's transaction, so records from one test never reach another.
 */
@SpringBootTest(classes = SrvxExample.class)
@Transactional
class SrvxRepositoryLookupTest {

    private static final Pageable PAGE = PageRequest.of(0, 10);

    /**
     * Set once when the class loads; assigning it pushes a record out of any window that starts at
     * the current time.
     */
    private static final Date HOUR_AGO = new Date(System.currentTimeMillis() - 3_600_000);

    @Autowired
    SrvxCommentRepository comments;

    @Autowired
    SrvxDocumentRepository documents;

    @Autowired
    SrvxTopicRepository topics;

    @Autowired
    EntityManager entityManager;

    /**
     * Sets both audit times to now and returns its argument, so it can wrap a constructor call.
     */
    private static <T extends Life> T filled(T life) {
        LifeFiller.fill(life);
        return life;
    }

    private SrvxComment comment(String ownerId, String creator, String parentId) {
        SrvxComment comment = filled(new SrvxComment());
        comment.setOwnerType("post");
        comment.setOwnerId(ownerId);
        comment.setCreator(creator);
        comment.setParentId(parentId);
        // Content of the form "<owner> by <creator>" lets assertions identify comments by their
        // text.
        comment.setContent(ownerId + " by " + creator);
        return comments.save(comment);
    }

    private SrvxTopic topic(String ownerId, String relatedType, SrvxTopic parent) {
        SrvxTopic topic = filled(new SrvxTopic());
        topic.setOwnerType("site");
        topic.setOwnerId(ownerId);
        topic.setRelatedType(relatedType);
        topic.setParent(parent);
        return topics.save(topic);
    }

    private static List<String> contents(Page<SrvxComment> page) {
        return page.getContent().stream().map(SrvxComment::getContent).sorted().collect(Collectors.toList());
    }

    @Test
    void commentLookups() {
        SrvxComment first = comment("o1", "ann", null);
        comment("o1", "bob", first.getId());
        comment("o2", "ann", first.getId());
        // Back-dated after save; the managed entity's change holds for the later queries in the
        // same transaction, which keeps this comment out of the [now, now + 60 s] window.
        comment("o1", "ann", null).setCreatedTime(HOUR_AGO);
        Date now = first.getCreatedTime();
        Date end = new Date(now.getTime() + 60_000);
        // All three o1 comments count, the back-dated one included, since this finder has no time
        // bound.
        assertEquals(3, comments.findByOwnerId("o1", PAGE).getTotalElements());
        assertEquals(List.of("o1 by ann", "o1 by bob"),
            contents(comments.findByOwnerIdAndCreatedTimeBetween("o1", now, end, PAGE)));
        // ann wrote two o1 comments: the first and the back-dated one.
        assertEquals(2, comments.findByOwnerIdAndCreator("o1", "ann", PAGE).getTotalElements());
        // Two comments name the first as parent, one for each owner.
        assertEquals(List.of("o1 by bob", "o2 by ann"), contents(comments.findByParentId(first.getId(), PAGE)));
        // ann's back-dated comment falls outside the window, leaving her o1 and o2 comments.
        assertEquals(List.of("o1 by ann", "o2 by ann"),
            contents(comments.findByCreatorAndCreatedTimeBetween("ann", now, end, PAGE)));
    }

    @Test
    void documentLookups() {
        for (String[] row : new String[][] {{"o1", "a.txt", "attach"}, {"o1", "b.txt", "attach"},
            {"o1", "c.txt", "cover"}, {"o2", "d.txt", "attach"}}) {
            SrvxDocument document = filled(new SrvxDocument());
            document.setOwnerId(row[0]);
            document.setName(row[1]);
            document.setRelatedType(row[2]);
            documents.save(document);
        }
        assertEquals(2, documents.findByOwnerIdAndRelatedType("o1", "attach").size());
        assertEquals(List.of("a.txt", "b.txt"),
            documents.findNamesByOwnerIdAndRelatedType("o1", "attach").stream().sorted().collect(Collectors.toList()));
        // The third argument matches relatedType; a combination with no row returns null, as the
        // next line checks.
        assertEquals("cover", documents.findByOwnerIdAndNameAndType("o1", "c.txt", "cover").getRelatedType());
        assertNull(documents.findByOwnerIdAndNameAndType("o1", "c.txt", "attach"));
    }

    @Test
    void topicLookupsAndContent() {
        SrvxTopic root = topic("o1", "embed", null);
        root.setContent(new byte[] {1, 2, 3});
        SrvxTopic child = topic("o1", "link", root);
        topic("o2", "embed", child).setLastModifiedTime(HOUR_AGO);
        // Flush writes the content set after save, and clear empties the persistence context so
        // that findById reads the row back rather than returning the same object.
        entityManager.flush();
        entityManager.clear();
        assertArrayEquals(new byte[] {1, 2, 3}, topics.findById(root.getId()).orElseThrow().getContent());
        assertEquals(List.of(root.getId()),
            topics.findByOwnerIdAndRelatedType("o1", "embed").stream().map(SrvxTopic::getId).collect(Collectors.toList()));
        assertEquals(List.of(child.getId()),
            topics.findByParent(root).stream().map(SrvxTopic::getId).collect(Collectors.toList()));
        // The window from root's modification time to now holds root and child; the o2 topic,
        // back-dated an hour, falls out, giving 2.
        assertEquals(2, topics.findBylastModifiedTimeBetween(root.getLastModifiedTime(), new Date()).size());
    }
}
