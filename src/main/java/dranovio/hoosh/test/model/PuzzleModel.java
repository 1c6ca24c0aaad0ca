/*
 * Holds one puzzle: an Id, question and answer images, question text, a description image and
 * text, a Difficultly int and a PuzzleType string. Every field except PuzzleType has a getter and
 * setter. The four public static strings hold the type names Test, OneWord, Math and Descriptive,
 * but PuzzleType is a plain String, so nothing limits it to those values.
 */
package dranovio.hoosh.test.model;

public class PuzzleModel   {
    public static String Test="Test";
    public static String OneWord="OneWord";
    public static String Math="Math";
    public static String Descriptive="Descriptive";
    private int Id;

    private String QuestionImage;

    private String QuestionText;
    private String AnswerImage;
    private String DescriptionImage;
    private String DescriptionText;
    /**
     * Difficultly is a plain int with no range check; it defaults to 0.
     */
    private int Difficultly;
    /**
     * Unlike the other fields, PuzzleType has no getter or setter, so no method of this class can
     * read or set it.
     */
    private String PuzzleType;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getQuestionImage() {
        return QuestionImage;
    }

    public void setQuestionImage(String questionImage) {
        QuestionImage = questionImage;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public void setQuestionText(String questionText) {
        QuestionText = questionText;
    }

    public String getAnswerImage() {
        return AnswerImage;
    }

    public void setAnswerImage(String answerImage) {
        AnswerImage = answerImage;
    }

    public String getDescriptionImage() {
        return DescriptionImage;
    }

    public void setDescriptionImage(String descriptionImage) {
        DescriptionImage = descriptionImage;
    }

    public String getDescriptionText() {
        return DescriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        DescriptionText = descriptionText;
    }

    public int getDifficultly() {
        return Difficultly;
    }

    public void setDifficultly(int difficultly) {
        Difficultly = difficultly;
    }

}
