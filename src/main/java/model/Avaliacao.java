package model;

/**
 * The rating prompt's state, read from the first row of table AVALIACAO.
 */
public final class Avaliacao {

    public long id;
    public String ultimaDataExibicao;
    public String naoMostrarMais;

    /**
     * The other fields stay null until they are read.
     */
    public Avaliacao(long id) {
        this.id = id;
    }
}
